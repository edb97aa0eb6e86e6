package app.earnings

/**
 * The news page's earnings value: its module hands it to the page's view-model factory
 * (`app.ad.loader.NonNullFieldFactory`, `NonNullStateFactory`); no member of it is called.
 */
class EarningsHolder
