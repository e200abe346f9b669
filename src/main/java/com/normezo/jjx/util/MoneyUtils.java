package com.normezo.jjx.util;

import java.math.BigDecimal;

public class MoneyUtils {
    /**
     * 提供精确的加法运算
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Each value is built from its decimal string, so 0.1 stays 0.1 rather than its exact
        // binary value, and the sum is turned back into a double.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }
    /**
     * 精确的减法运算
     *@param  v1 被减数
     *@param  v2 减数
     *@return 两个参数的差
     * */
    public static double subtract(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }
    /**
     *提供精确的乘法运算
     *@param  v1 被乘数
     *@param  v2 乘数
     *@return 两个参数的乘积 */
    public static double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
    /**
     *提供精确的除法运算
     *@param v1 被除数
     *@param v2 除数
     *@param scale 精度
     *@return  两个参数的商
     *@throws IllegalAccessException
     */
    public static double divide(double v1, double v2, int scale) throws IllegalAccessException {
        // A negative scale is rejected before dividing. A zero divisor makes BigDecimal throw
        // ArithmeticException.
        if (scale < 0) throw new IllegalAccessException("精确度不能小于0");
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 将数字四舍五入保留两位小数
     * @param  v 输入的值
     * @return Double 结果
     */
    public static double round(double v){
        // The value is built from its decimal string rather than its binary value. So 2.675 rounds
        // to 2.68 here, while the exact binary value, 2.67499..., would give 2.67.
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
