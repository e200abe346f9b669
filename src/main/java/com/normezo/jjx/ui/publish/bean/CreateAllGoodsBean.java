/*
 * Setter-only holder of a goods id, a quantity kept as a string, and a spec id. Nothing in the
 * class reads its fields back.
 */
package com.normezo.jjx.ui.publish.bean;

/**
 * 功能：一键购买提交的一行商品（转成json）
 */

public class CreateAllGoodsBean {

    private int goods_id;
    private String goods_number;
    private int sku_id;

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }
}
