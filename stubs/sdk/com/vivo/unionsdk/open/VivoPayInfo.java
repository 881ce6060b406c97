// Stand-in for vivo's union SDK (a sign-in and billing service that can't be had here).
package com.vivo.unionsdk.open;

public class VivoPayInfo {

    final String productName;
    final String productPrice;
    final String transNo;

    public VivoPayInfo(String productName, String productDesc, String productPrice,
                       String vivoSignature, String appId, String transNo, String uid) {
        this.productName = productName;
        this.productPrice = productPrice;
        this.transNo = transNo;
    }
}
