/*
 * Lists the glyphs of the icon font as Iconify icons, each pairing a lookup key with one character
 * of the font.
 */
package com.un.base.icon;

import com.joanzapata.iconify.Icon;

public enum  ZhIcons implements Icon {
        icon_xiaoxi('\ue617'),
        icon_shezhi_tianchong('\ue68d'),
        icon_ditu_dingwei_o('\uebbb'),
        icon_position('\ue60b'),
        icon_xiangxiajiantou('\ue65e'),
        icon_weibiaoti('\ue60e'),
        icon_gengduo('\ue8af'),
        icon_xiangyoujiantou('\ue645'),
        icon_qq('\ue73e'),
        icon_weixin('\ue73b')
    ;

    public char character;

    ZhIcons(char character) {
        this.character = character;
    }

    @Override
    public String key() {
        // Iconify looks icons up by key, so underscores become hyphens: icon_qq yields icon-qq.
        return name().replace('_', '-');
    }

    @Override
    public char character() {
        return character;
    }
}
