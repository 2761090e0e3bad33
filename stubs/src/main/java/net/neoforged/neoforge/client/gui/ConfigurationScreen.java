// Stand-in for NeoForge 21.1, not the real thing: written from the mod's calls.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;

/** The config screen made for a mod: one entry for each config the mod registered. */
public class ConfigurationScreen extends Screen {
    private final ModContainer mod;

    /**
     * The parent is ignored here, unlike NeoForge's screen, which keeps it and returns to it on
     * Done.
     */
    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.literal(mod.getDisplayName() + " Configuration"));
        this.mod = mod;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawString(font, title.getString(), (width - font.width(title.getString())) / 2, 15, 0xFFFFFFFF, true);
        int y = 40;
        for (ModConfig config : mod.getConfigs()) {
            String label = config.type().name() + " configuration (" + config.fileName() + ")";
            // Each entry is a drawn box, not a button as in NeoForge, and nothing here answers
            // clicks.
            graphics.fill(width / 2 - 155, y, width / 2 + 155, y + 20, 0xFF6F6F6F);
            graphics.fill(width / 2 - 154, y + 1, width / 2 + 154, y + 19, 0xFF3C3C3C);
            graphics.drawString(font, label, (width - font.width(label)) / 2, y + 6, 0xFFFFFFFF, true);
            y += 24;
        }
        graphics.drawString(font, "Done", (width - font.width("Done")) / 2, height - 27, 0xFFFFFFFF, true);
    }
}
