/*
 * Request body for creating or editing an invoice header, with field names matching the JSON keys;
 * is_default is private and changed only through set_default.
 */
package com.lorveto.app.http.req;

/**
 * 新建/修改发票抬头 (header_type 3170 企业, 3171 个人; is_default 1 为默认抬头)
 */
public class ReqCreateInvoiceTitle {
    public String id;
    public Integer header_type;
    public String invoice_name;
    public String tax_code;
    public String addr;
    public String tel;
    public String bank;
    public String bank_account;
    /**
     * An int field, so it starts as 0, meaning the header is not the default until set_default(1)
     * is called.
     */
    private int is_default;

    public int is_default() {
        return is_default;
    }

    public void set_default(int isDefault) {
        this.is_default = isDefault;
    }
}
