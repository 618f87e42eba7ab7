/*
 * Player names in removing mode; kept only in memory, shared between command and listener.
 */
package de.obvimex.foodpigs;

import java.util.ArrayList;
import java.util.List;

public class Variables {

    public static List<String> removingmode = new ArrayList<>();
}
