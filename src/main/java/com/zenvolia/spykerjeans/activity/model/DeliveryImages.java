/*
 * Wraps one image string so it can be passed as a single object.
 */
package com.zenvolia.spykerjeans.activity.model;

public class DeliveryImages {

    public String images = "";

    public DeliveryImages(String images) {
        this.images = images;
    }

}
