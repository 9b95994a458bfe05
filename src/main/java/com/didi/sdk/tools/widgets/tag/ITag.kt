/*
 * Supplies the text that a tag shows; the text may be null.
 */
package com.didi.sdk.tools.widgets.tag

/**
 * 标签数据
 */
interface ITag {
    fun getText(): String?
}
