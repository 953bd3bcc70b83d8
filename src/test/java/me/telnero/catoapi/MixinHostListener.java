package me.telnero.catoapi;

import host.MixinHost;

import org.junit.platform.launcher.*;

// Starts the Mixin host before any test class loads.
public class MixinHostListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        // Later calls to start return at once.
        MixinHost.start("catoapi.mixins.json", "catoapi.neoforge.mixins.json");
    }
}
