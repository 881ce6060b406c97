package com.ym.sdk.plugins;

import com.ym.sdk.YMSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * The product table, read once from the asset payparams.csv: each line is index, price in fen and
 * product name. An index with no product gives null.
 */
public class PayParams {

    private static final String TABLE = "payparams.csv";
    private static PayParams instance;

    private final Map<String, String[]> products = new HashMap<String, String[]>();

    /**
     * Created on first use, which must come after YMSDK.init, because the asset is read through
     * its activity.
     */
    public static PayParams getInstance() {
        if (instance == null) {
            instance = new PayParams();
        }
        return instance;
    }

    private PayParams() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                YMSDK.getInstance().getContext().getAssets().open(TABLE), "UTF-8"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Lines that start with # and blank lines are skipped.
                if (!line.startsWith("#") && !line.trim().isEmpty()) {
                    // The limit of 3 lets the name contain commas. For example, 1,600,Gold, 10
                    // pack gives the name "Gold, 10 pack".
                    String[] fields = line.split(",", 3);
                    // The index is trimmed; a later line with the same index replaces the earlier
                    // one.
                    products.put(fields[0].trim(), fields);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("the product table " + TABLE + " can't be read", e);
        }
    }

    /** The product's price in fen, as digits. */
    public String getLCCode(String index) {
        String[] product = products.get(index);
        // For example, 600 fen is 6 yuan.
        return product == null ? null : product[1].trim();
    }

    public String getProductName(String index) {
        String[] product = products.get(index);
        return product == null ? null : product[2].trim();
    }
}
