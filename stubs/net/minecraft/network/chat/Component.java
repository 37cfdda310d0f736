// Stand-in for Minecraft's Component: a literal text with its formatting.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class Component {
    public final String text;
    public final List<ChatFormatting> style = new ArrayList<>();

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public Component m_130944_(ChatFormatting... formats) {
        // Keeps every format in order, unlike Minecraft, where a later colour replaces an earlier
        // one.
        style.addAll(List.of(formats));
        return this;
    }

    public Component m_130940_(ChatFormatting format) {
        return m_130944_(format);
    }

    @Override
    public String toString() {
        return style + " " + text;
    }
}
