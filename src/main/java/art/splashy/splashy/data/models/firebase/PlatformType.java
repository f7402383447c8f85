package art.splashy.splashy.data.models.firebase;

import vk.b_2;

import xj.k_2;

/**
 * Each constant carries the same lowercase name in both annotations.
 */
public enum PlatformType {
    @b_2("android")
    @k_2("android")
    ANDROID,

    @b_2("desktop")
    @k_2("desktop")
    DESKTOP,

    @b_2("ios")
    @k_2("ios")
    IOS
}
