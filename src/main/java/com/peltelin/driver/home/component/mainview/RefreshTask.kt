/*
 * Runnable form of a fragment reload, reaching the fragment through its owner.
 */
package com.peltelin.driver.home.component.mainview

/** 绑定 `HomeFragmentRefreshOwner`. `run()` 转调 `owner.fragment.reload()`.  */
internal class RefreshTask(private val owner: HomeFragmentRefreshOwner) : Runnable {
    override fun run() {
        owner.fragment.reload()
    }
}
