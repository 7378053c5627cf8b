/*
 * Turns a JSON array of bank objects into BankInfo rows for a bank picker, and marks the entry at
 * index 0 as selected. Absent keys fall back to empty strings and zero amounts, so a missing field
 * does not stop parsing.
 */
package app.deposit.ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 银行信息相关数据
 */
public class BankInfo {

    /**
     * 是否选中
     */
    public boolean selected = false;

    /**
     * 银行编码
     */
    public String ibanBankCode;

    /**
     * 银行名称
     */
    public String bankName;

    /**
     * 银行图标
     */
    public String imageUrl;

    /**
     * 最小金额
     */
    public int minAmount;

    /**
     * 最大金额
     */
    public int maxAmount;

    /**
     * The capacity counts every array slot, including the ones that are skipped below.
     */
    public static ArrayList<BankInfo> parseList(JSONArray banks) {
        // 根据列表项数量创建列表
        ArrayList<BankInfo> infos = new ArrayList<>(banks.length());
        // 赋值显示银行列表数据
        for(int i = 0; i < banks.length(); i++) {
            JSONObject bank = banks.optJSONObject(i);
            // Entries that are not JSON objects are skipped, but they still use up an index, so if
            // index 0 is not an object, no row is selected.
            if(bank == null)
                continue;
            // 默认选中列表首项
            boolean selected = (i == 0);
            // Selection uses the raw array index, not the position in the result list.
            infos.add(parseBank(selected, bank));
        }
        return infos;
    }

    /**
     * 解析单个银行数据
     * @param selected 是否选中
     * @param bank 银行JSON对象
     * @return 银行对象
     */
    private static BankInfo parseBank(boolean selected, JSONObject bank) {
        // 创建银行对象
        BankInfo info = new BankInfo();
        info.selected = selected;
        info.ibanBankCode = bank.optString("iban_bank_code", "");
        info.bankName = bank.optString("bank_name", "");
        info.imageUrl = bank.optString("img", "");
        // A min_amount or max_amount that cannot be read as an int gives 0.
        info.minAmount = bank.optInt("min_amount", 0);
        info.maxAmount = bank.optInt("max_amount", 0);
        // 返回生成的银行对象
        return info;
    }
}
