package app.config

/** The config service's answer: the common response wrap with an [ActionReport] as its data. */
typealias ApiResponse = app.model5.ApiResponse<ActionReport>
