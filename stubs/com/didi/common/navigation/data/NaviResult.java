// Stand-in type of the vendor navigation SDK; the project's callbacks only name it.
package com.didi.common.navigation.data;

public class NaviResult {
}
