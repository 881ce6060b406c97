/*
 * Checks that JinShanMap.JSchannel maps channel names to their numeric codes, and gives null for a
 * name it lacks.
 */
package com.ym.sdk.jinshan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class JinShanMapTest {

    @Test
    public void aChannelNameGivesItsCode() {
        assertEquals("8162204", JinShanMap.JSchannel.get("华为"));
        assertEquals("8200770", JinShanMap.JSchannel.get("OPPO"));
        assertNull(JinShanMap.JSchannel.get("unknown"));
    }
}
