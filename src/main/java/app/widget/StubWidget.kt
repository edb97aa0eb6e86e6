/*
 * Subclasses BaseWidget through its no-argument constructor, adding no members or overrides.
 */
package app.widget

import app.widget.base.BaseWidget

class StubWidget : BaseWidget()
