/*
 * Holds a fixed lookup from channel names, mostly Chinese store and vendor names, to numeric
 * channel code strings. The map is filled once by an instance initializer when the class loads.
 */
package com.ym.sdk.jinshan;

import java.util.HashMap;
import java.util.Map;

public class JinShanMap {
    //各渠道
    public static Map<String, String> JSchannel = new HashMap<String, String>() {
        {
            // Keys must match exactly, so Map.get returns null for any spelling not listed.
            put("爱奇艺", "8162201");
            put("金立通信", "8162202");
            put("金立软件商店", "8162203");
            put("华为", "8162204");
            put("PPTV", "8162205");
            put("安智网", "8162206");
            // Several keys share 8200770: this line, the next, and the last two entries. The code
            // alone therefore cannot tell which channel name it came from.
            put("步步高", "8200770");
            put("OPPO", "8200770");
            put("4399", "8162209");
            put("腾讯应用宝", "8162210");
            put("QQ浏览器", "8162211");
            put("腾讯手机管家", "8162212");
            put("腾讯手机游戏", "8162213");
            put("QQ管家", "8162214");
            put("酷派", "8162215");
            put("魅族", "8162216");
            put("联想乐商店", "8162217");
            put("百度手机助手", "8162218");
            put("百度91助手", "8162219");
            put("百度多酷", "8162220");
            put("百度贴吧", "8162221");
            put("卓易市场", "8162222");
            put("二三四五", "8162223");
            put("小米渠道", "8162224");
            put("阿里云游戏", "8162225");
            put("乐视", "8162226");
            put("柠檬助手", "8162227");
            put("掌星立意900", "8162228");
            put("三星", "8162229");
            put("天天游戏", "8162230");
            put("中兴", "8162231");
            put("努比亚", "8162233");
            put("360", "8162234");
            // This key is lowercase and reuses the first entry's code, 8162201, so a lookup for
            // "MATRIX" misses.
            put("matrix", "8162201");//MATRIX渠道
            put("硬核渠道", "8200770");
            put("葫芦侠", "8200770");
        }
    };
}
