package app.deposit.ui;

import org.json.JSONArray;

/**
 * 自定义银行卡信息列表元素
 */
public class BankAccountInfo {

    /**
     * 银行图标链接地址
     */
    public String iconUrl;

    /**
     * 银行名称
     */
    public String name;

    /**
     * 银行选项详情
     */
    public JSONArray options;

    /**
     * Method code ("bank", "ewallet" or "reload_pin")
     */
    public String code;

    /**
     * Comma-separated preset amounts
     */
    public String amountRange;

    /**
     * The method's banks
     */
    public JSONArray bankList;
}
