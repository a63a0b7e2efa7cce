package com.gardera.letter.letterphi.main;

import org.junit.After;
import org.junit.Before;

/** Each test begins on the started application with the server reached, and ends the MainActivity it started. */
public abstract class MainActivityCase {

    @Before
    public void begin() throws Exception {
        Main.begin();
    }

    @After
    public void end() {
        Main.finish();
    }
}
