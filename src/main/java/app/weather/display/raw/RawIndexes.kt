package app.weather.display.raw

/** The life indexes of the current city (comfort, ultraviolet, car washing, dressing, cold risk), as the weather page keeps them. */
class RawIndexes
