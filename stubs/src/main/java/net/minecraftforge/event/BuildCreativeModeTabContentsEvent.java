// Stand-in for Forge's BuildCreativeModeTabContentsEvent: mod-bus event per creative tab; accepted stacks are kept per tab.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

/**
 * Accepted stacks go to a static list per tab key that outlives the event; Forge keeps them in the
 * event, keyed by stack.
 */
public class BuildCreativeModeTabContentsEvent extends Event {
    /** Host-side record: the stacks accepted for each tab, in order. */
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> ENTRIES = new ConcurrentHashMap<>();
    private final ResourceKey<CreativeModeTab> tabKey;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, CreativeModeTab tab) {
        this.tabKey = tabKey;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public List<ItemStack> getEntries() {
        return ENTRIES.computeIfAbsent(tabKey, k -> new ArrayList<>());
    }

    public void accept(ItemStack stack) {
        getEntries().add(stack);
    }

    public void accept(ItemLike item) {
        accept(new ItemStack(item));
    }

    public void accept(Supplier<? extends ItemLike> item) {
        accept(item.get());
    }
}
