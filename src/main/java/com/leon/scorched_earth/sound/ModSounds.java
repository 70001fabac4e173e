/*
 * Declares the mod's sound events in a deferred register under the "scorched_earth" namespace,
 * each built lazily from its name, and register attaches that register to an event bus so the
 * entries are created when registration fires.
 */
package com.leon.scorched_earth.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "scorched_earth");

    //The bgm for the scorched forest biome
    public static final RegistryObject<SoundEvent> SOUND_SCORCHED = registerSoundEvents("sound_scorched");

    //The sound for the flamethrower
    public static final RegistryObject<SoundEvent> SOUND_FLAMETHROWER = registerSoundEvents("sound_flamethrower");

    //The sound for the fire extinguisher
    public static final RegistryObject<SoundEvent> SOUND_EXTINGUISHER = registerSoundEvents("sound_extinguisher");

    /**
     * The name is used both as the registry key and as the sound id's path, so
     * "sound_flamethrower" becomes scorched_earth:sound_flamethrower in both places.
     */
    private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("scorched_earth", name)));
    }

    /**
     * Must be called with the mod event bus before any field's get is used, since a RegistryObject
     * holds no value until registration has run.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
