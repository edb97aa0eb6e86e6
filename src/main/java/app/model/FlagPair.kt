package app.model

data class FlagPair(val primary: Boolean, val secondary: Boolean)
