// Stand-in type of the vendor map SDK; the project's interfaces only name it.
package com.didi.common.map.model;

public class MapParams {
}
