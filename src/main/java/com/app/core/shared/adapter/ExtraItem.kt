package com.app.core.shared.adapter

/** A page of the model pager that is not a model (it has no "use" button). */
class ExtraItem
