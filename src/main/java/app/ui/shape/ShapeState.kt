package app.ui.shape

/**
 * 记录已生成的shape数量
 */
class ShapeState(@JvmField var value: Int)
