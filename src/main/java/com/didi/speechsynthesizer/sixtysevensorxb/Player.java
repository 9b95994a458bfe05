package com.didi.speechsynthesizer.sixtysevensorxb;

public interface Player {

    void play();

    void stop();

    void pause();

}
