package app.js.bridge.core.call.args

import org.json.JSONObject

/** One argument of a JavaScript call, given as a JS string literal. */
class JsArg(val value: String) {
    override fun toString(): String = JSONObject.quote(value)
}
