/*
 * Holds a recommended app's listing plus mutable download state: url, typeKey, progress and saved
 * path.
 */
package com.bellelin.arch.model.bean

data class RecommendApkBean(
    val desc: String,
    val icon: String,
    val issues: List<IssueBean>,
    val name: String,
    val packageName: String,
    var url: String,
    var typeKey: Int,
    var currentProgress: Int = 0,
    var downloadPath: String
){
    /**
     * Any typeKey outside 0 to 3 falls back to the key-0 label.
     */
    fun getTypeValue(): String{
        return when(typeKey){
            0 -> "下载"
            1 -> ""
            2 -> "安装"
            3 -> "打开"
            else -> "下载"
        }
    }
}
