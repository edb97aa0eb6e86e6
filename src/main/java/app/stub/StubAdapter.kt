/*
 * Subclasses HomeActivity with no added members, so it inherits HomeActivity's behavior unchanged.
 */
package app.stub

import app.home.HomeActivity

class StubAdapter : HomeActivity()
