package app.auth.model

import app.json.ActionHandler

open class ApiResult(
    @ActionHandler("errcode")
    private val errCode : Int? = 0,
    @ActionHandler("errmsg")
    private val errMsg : String? = ""
)
