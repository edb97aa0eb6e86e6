package app.search.ui

/**
 * 热门关键词领域实体类
 */
class Hotword() {
    var text: String = ""

    /**
     * 构造函数
     *
     * @param text 关键词
     */
    constructor(text: String) : this() {
        this.text = text
    }
}
