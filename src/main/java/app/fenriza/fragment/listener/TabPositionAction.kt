package app.fenriza.fragment.listener

// 接收一个 Int 参数，不做任何处理
val TabPositionAction: (Int) -> Unit = { position: Int ->
}
