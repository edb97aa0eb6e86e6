/*
 * Concrete subclass of HomeActivity that adds nothing of its own.
 */
package app.base

import app.home.HomeActivity

class EmptyBase : HomeActivity()
