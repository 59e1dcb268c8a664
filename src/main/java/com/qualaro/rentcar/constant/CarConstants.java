/*
 * Static lookup data for cars: the vehicle type labels, brand names filled in elsewhere, and
 * sample image addresses.
 */
package com.qualaro.rentcar.constant;

public class CarConstants {

    /**
     * Public and mutable, so any caller can replace entries; there are five labels.
     */
    public static String[] carTypes={"轿车","商务车","中巴车","大巴车","房车"};
    /**
     * Starts as null; code must assign it before reading.
     */
    public static String[] brandNames;//品牌名称

    /**
     * Five image addresses, the same count as carTypes.
     */
    public static String[] carImageUrls={
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1529920104318&di=e9426487f848308f144c064aac2e93c8&imgtype=0&src=http%3A%2F%2Fimg.mp.itc.cn%2Fupload%2F20170131%2F7f2711dc6d3f43c08191172c78a960e9_th.jpeg",
            "https://ss0.baidu.com/6ONWsjip0QIZ8tyhnq/it/u=2247692397,1189743173&fm=5",
            "https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=1667994205,255365672&fm=5",
            "https://ss2.baidu.com/6ONYsjip0QIZ8tyhnq/it/u=1536961643,289131123&fm=5",
            "https://ss0.baidu.com/6ONWsjip0QIZ8tyhnq/it/u=1569462993,172008204&fm=5"};

}
