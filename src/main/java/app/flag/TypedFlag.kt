package app.flag

// app/flag/TypedFlag.kt — Flag 持有体：类型 + 布尔值提供者
data class TypedFlag(val type: Int, val value: () -> Boolean)
