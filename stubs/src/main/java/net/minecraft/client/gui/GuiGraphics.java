// Stand-in for the game (Minecraft 1.21.1), not the real thing: written from the mod's calls.
package net.minecraft.client.gui;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Draws into an image, in GUI pixels; the text it draws is also kept as lines. */
public class GuiGraphics {
    private static final Map<Item, BufferedImage> TEXTURES = new HashMap<>();

    private final BufferedImage image;
    private final PoseStack pose = new PoseStack();
    private final List<String> shown = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        fill(0, 0, width, height, 0xFF5F8A3A);
    }

    public BufferedImage image() {
        return image;
    }

    public List<String> shown() {
        return shown;
    }

    public PoseStack pose() {
        return pose;
    }

    /** Fills from (x1, y1) to (x2, y2), ends exclusive, blending by the colour's alpha. */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        int left = Math.round(pose.x(Math.min(x1, x2)));
        int right = Math.round(pose.x(Math.max(x1, x2)));
        int top = Math.round(pose.y(Math.min(y1, y2)));
        int bottom = Math.round(pose.y(Math.max(y1, y2)));
        for (int y = Math.max(0, top); y < Math.min(image.getHeight(), bottom); y++) {
            for (int x = Math.max(0, left); x < Math.min(image.getWidth(), right); x++) {
                image.setRGB(x, y, blend(image.getRGB(x, y), color));
            }
        }
    }

    private static int blend(int under, int over) {
        int alpha = over >>> 24;
        int result = 0xFF000000;
        for (int shift = 0; shift < 24; shift += 8) {
            int channel = ((over >> shift & 0xFF) * alpha + (under >> shift & 0xFF) * (255 - alpha)) / 255;
            result |= channel << shift;
        }
        return result;
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        // A colour with no alpha is drawn opaque.
        int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, Math.round(10 * pose.scaleY())));
        int shadow = (argb & 0xFCFCFC) >> 2 | argb & 0xFF000000;
        float left = x;
        for (char character : text.toCharArray()) {
            // Each character is drawn at its own advance, so the text is as wide as Font.width says.
            String glyph = String.valueOf(character);
            float glyphX = left + (Font.advance(character) - 6) / 2.0F;
            if (dropShadow) {
                g.setColor(new java.awt.Color(shadow, true));
                g.drawString(glyph, pose.x(glyphX + 1), pose.y(y + 1 + 8));
            }
            g.setColor(new java.awt.Color(argb, true));
            g.drawString(glyph, pose.x(glyphX), pose.y(y + 8));
            left += Font.advance(character);
        }
        g.dispose();
        shown.add("[text] " + text);
        // Returns the end of the text with no extra pixel for the shadow; the game's Font adds one
        // when the shadow is drawn.
        return x + font.width(text);
    }

    /** No textures but the mod's items ship here, so a blit draws a blank placeholder of its size. */
    public void blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                     int uWidth, int vHeight, int textureWidth, int textureHeight) {
        fill(x, y, x + width, y + height, 0xFF8B8B8B);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) {
            return;
        }
        BufferedImage texture = TEXTURES.computeIfAbsent(stack.getItem(), GuiGraphics::loadTexture);
        for (int v = 0; v < 16; v++) {
            for (int u = 0; u < 16; u++) {
                int pixel = texture.getRGB(u * texture.getWidth() / 16, v * texture.getHeight() / 16);
                fill(x + u, y + v, x + u + 1, y + v + 1, pixel);
            }
        }
    }

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        // Only the stack count is drawn; the game also draws the damage bar and the cooldown
        // overlay.
        if (stack.getCount() > 1) {
            String count = String.valueOf(stack.getCount());
            drawString(font, count, x + 17 - font.width(count), y + 9, 0xFFFFFFFF, true);
        }
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        String line = text.getString();
        // The box is not moved to stay on screen, unlike the game's tooltip positioner, which
        // shifts it left or up near an edge.
        int x = mouseX + 12;
        int y = mouseY - 12;
        fill(x - 3, y - 3, x + font.width(line) + 3, y + font.lineHeight + 3, 0xF0100010);
        fill(x - 2, y - 2, x + font.width(line) + 2, y - 1, 0x505000FF);
        drawString(font, line, x, y, 0xFFFFFFFF, true);
        shown.set(shown.size() - 1, "[tooltip] " + line);
    }

    /** The item's model names its texture; without one the game shows the missing texture. */
    private static BufferedImage loadTexture(Item item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        try (InputStream model = resource("assets/" + id.getNamespace() + "/models/item/" + id.getPath() + ".json")) {
            JsonObject json = JsonParser.parseReader(new InputStreamReader(model, StandardCharsets.UTF_8)).getAsJsonObject();
            String[] texture = json.getAsJsonObject("textures").get("layer0").getAsString().split(":");
            try (InputStream png = resource("assets/" + texture[0] + "/textures/" + texture[1] + ".png")) {
                return ImageIO.read(png);
            }
        } catch (IOException | RuntimeException e) {
            BufferedImage missing = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
            missing.setRGB(0, 0, 0xFFF800F8);
            missing.setRGB(1, 1, 0xFFF800F8);
            missing.setRGB(1, 0, 0xFF000000);
            missing.setRGB(0, 1, 0xFF000000);
            return missing;
        }
    }

    private static InputStream resource(String path) throws IOException {
        InputStream in = GuiGraphics.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IOException("missing " + path);
        }
        return in;
    }
}
