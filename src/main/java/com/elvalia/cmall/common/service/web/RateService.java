/*
 * Submits one rating of up to five scores for a shop branch and reports the server's verdict. The
 * reply passes through XMLHelper.fixXMLTag before it is parsed. Its result and message children
 * are carried to onCompleted, which calls the listener only after both the request and the parse
 * succeeded.
 */
package com.elvalia.cmall.common.service.web;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.HttpParameters;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.XMLHelper;

import org.w3c.dom.Element;

public class RateService {
    /**
     * rates must hold at least five non-null entries, because indices 0 to 4 are sent as rate1 to
     * rate5. isRatingLast is sent as "1" or "0".
     */
    public void start(String fbId,String codeId, String shopId, String branchId, boolean isRatingLast, String refUse, Type rateType, Integer[] rates, RateServiceListner listener ){
        HttpParameters params = new HttpParameters();
        params.addParam("fbid", fbId);
        params.addParam("codeID", codeId);
        params.addParam("shopID",shopId);
        params.addParam("branchID", branchId);
        params.addParam("rateType", isRatingLast ? "1" : "0");
        params.addParam("refUse", refUse);
        params.addParam("useType", rateType.getVal());
        params.addParam("lang", GlobalVar.getLanguage());
        params.addParam("country", GlobalVar.getCountry());
        for (int i = 1; i <= 5; i++) {
            params.addParam("rate" + i, rates[i-1].toString());
        }
        params.addParam("os", "android");


        HttpRequest.request("https://www.shop-service.example/cm_service/", "rate.php" + params, new HttpRequestListener() {
            boolean isCompleted;
            boolean isSuccess;
            String  message;

            @Override
            public void onCompletedInBackground(boolean success, String result) {
                if(success){
                    //Example xml return 1 ,ได้ rate แล้ว "<result>1</result><message>...</message>";
                    Element root = XMLHelper.getRootElement(XMLHelper.fixXMLTag(result));
                    if (root == null) return;
                    // Only a result text of exactly "1" counts as success. Any other value gives
                    // isSuccess false, and the message is still passed on.
                    isSuccess = XMLHelper.getTextFromChild(root, "result").equals("1");
                    message = XMLHelper.getTextFromChild(root, "message");

                    isCompleted = true;
                }
            }

            @Override
            public void onCompleted(boolean success, String result) {
                if(success&& isCompleted){
                    if(listener !=null){
                        listener.onResponse(isSuccess,message);
                    }
                }
            }
        });
    }

    /**
     * Each constant carries the code sent as useType; VOUCHER, for example, sends "2".
     */
    public enum Type {
        INSTANT("1"),
        VOUCHER("2"),
        COUPON("3");

        private String val;

        Type (String s){ val = s;}

        public String getVal(){ return val;}
    }

    public interface RateServiceListner{
        void onResponse(boolean isSuccess, String message);
    }
}
