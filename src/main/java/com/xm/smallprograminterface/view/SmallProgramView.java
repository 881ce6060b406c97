package com.xm.smallprograminterface.view;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives the media entries of one type, on the UI thread: each entry's id with its fields, the
 * ids in the server's order, and the position to start at.
 */
public interface SmallProgramView {

    /**
     * pos comes from the server and is not checked against posList's size.
     */
    void addSmallProgram(HashMap<Integer, HashMap<String, String>> map, ArrayList<Integer> posList, int pos);
}
