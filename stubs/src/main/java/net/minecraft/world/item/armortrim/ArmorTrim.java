// Stand-in for Minecraft's ArmorTrim: a trim (material + pattern) written to and read from an armour stack's "Trim" tag.
package net.minecraft.world.item.armortrim;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class ArmorTrim {
    public static final String TAG_TRIM_ID = "Trim";
    private final Holder<TrimMaterial> material;
    private final Holder<TrimPattern> pattern;

    public ArmorTrim(Holder<TrimMaterial> material, Holder<TrimPattern> pattern) {
        this.material = material;
        this.pattern = pattern;
    }

    public Holder<TrimMaterial> material() { return material; }

    public Holder<TrimPattern> pattern() { return pattern; }

    private static String id(Holder<?> holder) { return holder.unwrapKey().map(k -> k.location().toString()).orElse(""); }

    /** Writes the trim to an armour stack; answers false for anything else. */
    public static boolean m_266570_(RegistryAccess access, ItemStack stack, ArmorTrim trim) {
        // Minecraft's checks the trimmable-armour item tag here, not whether the item is an
        // ArmorItem.
        if (!(stack.m_41720_() instanceof ArmorItem)) return false;
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("material", id(trim.material));
        tag.m_128359_("pattern", id(trim.pattern));
        stack.m_41784_().m_128365_(TAG_TRIM_ID, tag);
        return true;
    }

    public static Optional<ArmorTrim> getTrim(RegistryAccess access, ItemStack stack) {
        CompoundTag tag = stack.getTag();
        // Any stack with a Trim compound is read here, while Minecraft's first checks that the
        // item is trimmable armour.
        if (tag == null || !tag.contains(TAG_TRIM_ID, 10)) return Optional.empty();
        CompoundTag trim = tag.getCompound(TAG_TRIM_ID);
        var material = access.<TrimMaterial>m_175515_(Registries.f_266076_).getHolder(ResourceKey.m_135785_(Registries.f_266076_, new ResourceLocation(trim.getString("material"))));
        var pattern = access.<TrimPattern>m_175515_(Registries.f_266063_).getHolder(ResourceKey.m_135785_(Registries.f_266063_, new ResourceLocation(trim.getString("pattern"))));
        return material.isPresent() && pattern.isPresent() ? Optional.of(new ArmorTrim(material.get(), pattern.get())) : Optional.empty();
    }
}
