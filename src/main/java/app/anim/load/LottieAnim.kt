package app.anim.load

/**
 * 特效描述
 * */
data class LottieAnim(
    val name: String,
    val imageDir: String,// 图片加载目录。
    val zipPath: String = "", // 如果整个zip是特效资源就，则配置zip路径
)
