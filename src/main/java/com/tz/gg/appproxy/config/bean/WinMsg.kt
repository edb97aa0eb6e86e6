package com.tz.gg.appproxy.config.bean

/** An entry of the online config's `winMsg` list (`app.config.AdConfig.getWinMsgs`); nothing reads its fields. */
class WinMsg
