/*
 * Describes for Iconify a font file named iconfont.ttf whose glyphs are the ZhIcons enum
 * constants.
 */
package com.un.base.icon;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

public class FontEcModule implements IconFontDescriptor {
    
    @Override
    public String ttfFileName() {
        return "iconfont.ttf";
    }

    @Override
    public Icon[] characters() {
        return ZhIcons.values();
    }
}
