package app.ad.loader

import app.earnings.EarningsHolder

/** A news page module holding the page's earnings holder ([options]), which `NonNullStateFactory` hands out. */
class NamedConfig(@JvmField val options: EarningsHolder?)
