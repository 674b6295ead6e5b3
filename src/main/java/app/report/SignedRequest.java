/*
 * Wraps serialized bytes in a JSON object: the bytes become the body of the els array and a
 * formatted, signed info string becomes pinfo. The template and arguments are fixed at
 * construction and formatted anew on each call.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.col._3n.tb_2;
import com.amap.api.col._3n.x3_2;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class SignedRequest extends tb_2 {
    public String template;
    public x3_2 signer;
    public Object[] args;

    public SignedRequest(Context context, tb_2 parent, x3_2 signer, String template, Object... args) {
        super(parent, null);
        this.template = template;
        this.signer = signer;
        this.args = args;
    }

    /**
     * Returns null when the bytes encode to an empty string. If the template cannot be decoded or
     * formatted, an empty info string is signed instead, so a result is still built.
     */
    @Override
    public final byte[] b(byte[] bytes) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String encoded = ConfigUtil.encodeBytes(bytes);
        if(TextUtils.isEmpty(encoded)) return null;
        String paddingInfo;
        try {
            String template = ConfigUtil.decode(this.template);
            paddingInfo = String.format(template, args);
        } catch(Throwable throwable) {
            throwable.printStackTrace();
            ErrorLogger2.log(throwable, "ofm", "gpj");
            paddingInfo = "";
        }
        byte[] paddingBytes = ConfigUtil.toBytes(paddingInfo);
        String encodedPadding = ConfigUtil.encodeBytes(signer.b(paddingBytes));
        // encoded is inserted between the brackets as is, without quotes.
        String result = "{\"pinfo\":\"" + encodedPadding + "\",\"els\":[" + encoded + "]}";
        return ConfigUtil.toBytes(result);
    }
}
