package androidx.loader.sixtysevenyipbgxcw;

import androidx.lifecycle.d;

/**
 * 加载器的模型
 */
class sixtysevenvneko {

    /**
     * 加载器列表的模型
     */
    static class sixtysevenhuzycbkyp extends d {
        sixtysevenhuzycbkyp() {
        }
    }
}
