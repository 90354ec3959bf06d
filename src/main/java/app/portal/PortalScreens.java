/*
 * Composes the portal screen and its parts. Content builds a full-size root node holding a column
 * node. The column holds the status bar, a call drawn with the border colour, an active-call
 * banner, a weighted node with the embedded view and its loading overlay, and the backdrop; the
 * privacy curtain follows the column in the root. Every function folds parameter comparisons into
 * a dirty mask, skips only when each tracked slot is unchanged, and leaves a restart lambda
 * carrying the caller's original changed value. Content remembers a view holder, a back flag and
 * two navigation actions once and reuses them on every pass.
 */
package app.portal;

import kotlin.jvm.internal.Intrinsics;

import D.A_2;
import D.s_2;

import G.X_2;
import G.c0_2;
import G.m0_2;
import G.r0_2;

import Z.D_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.shell.AppRootContent;

import com.evvono.app.model.ActiveCallDescriptor;
import com.evvono.app.model.PortalType;
import com.evvono.app.webshell.BundledPortalAssetLoader;

import r.u_2;
import r.v_2;
import r.w_2;
import r.x_2;

import s.K_2;

import w.r_2;

/**
 * Composables of the portal screen.
 */
public abstract class PortalScreens {
   /**
    * Bit 4 of dirty means call changed and bit 2 means unchanged; skipping needs the low two bits
    * to equal 2. Both paths store the same restart lambda built from the original changed, not
    * dirty.
    */
   public static final void ActiveCallBanner(final ActiveCallDescriptor call, G.p_2 composer, final int changed) {
      composer.R(635958277);
      int dirty = changed;
      // Content always passes 0, so the call is compared on every pass that reaches the banner.
      if ((changed & 6) == 0) {
         dirty = changed | (composer.f(call) ? 4 : 2);
      }
      if ((dirty & 3) == 2 && composer.y()) {
         composer.L();
         r0_2 scope = composer.s();
         if (scope != null) {
            scope.d = new SwitchContent(changed, 0, call);
            return;
         }
         return;
      }
      long background = PortalColors.callBanner;
      // The banner body is AppRootContent kind 1 holding the call, drawn on the callBanner colour.
      O.a_2 bannerContent = O.f_2.b(1958172512, new AppRootContent(1, call), composer);
      A_2.a(androidx.compose.foundation.layout.a_2.a, background, bannerContent, composer);
      r0_2 restartScope = composer.s();
      if (restartScope != null) {
         restartScope.d = new SwitchContent(changed, 0, call);
      }
   }
   /**
    * Backdrop has no parameters to compare, so any nonzero changed forces it to render.
    */
   public static final void Backdrop(G.p_2 composer, final int changed) {
      composer.R(650186425);
      if (changed != 0 || !composer.y()) {
         long background = PortalColors.surface;
         // The body is the shared ComposableLambdas.footerNotice on the surface colour.
         O.a_2 backdropContent = ComposableLambdas.footerNotice;
         A_2.a(androidx.compose.foundation.layout.a_2.a, background, backdropContent, composer);
         r0_2 scope = composer.s();
         if (scope != null) {
            // The restart carries changed, so a restart with a nonzero value draws again instead
            // of skipping.
            scope.d = new LoadingContent(changed);
            return;
         }
         return;
      }
      composer.L();
      r0_2 restartScope = composer.s();
      if (restartScope != null) {
         restartScope.d = new LoadingContent(changed);
      }
   }
   /**
    * assetLoader and the four actions must be non-null, or Kotlin's checks throw before anything
    * is composed. state is read without a check once the body runs.
    */
   public static final void Content(final MobileUiState state, final BundledPortalAssetLoader assetLoader, final e3.c_2 onPortalSwitch, final e3.a_2 onLockVault, final e3.a_2 onUnlockVaultRequested, final e3.c_2 onBridgeConfigured, S.l_2 modifier, G.p_2 composer, final int changed) {
      Intrinsics.checkNotNullParameter(assetLoader, "assetLoader");
      Intrinsics.checkNotNullParameter(onPortalSwitch, "onPortalSwitch");
      Intrinsics.checkNotNullParameter(onLockVault, "onLockVault");
      Intrinsics.checkNotNullParameter(onUnlockVaultRequested, "onUnlockVaultRequested");
      Intrinsics.checkNotNullParameter(onBridgeConfigured, "onBridgeConfigured");
      composer.R(-433692057);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.f(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      // Only state, assetLoader, onLockVault, onBridgeConfigured and modifier get dirty bits.
      // onPortalSwitch and onUnlockVaultRequested never affect skipping.
      if ((changed & 48) == 0) {
         dirty |= composer.h(assetLoader) ? 32 : 16;
      }
      if ((changed & 3072) == 0) {
         dirty |= composer.h(onLockVault) ? 2048 : 1024;
      }
      if ((changed & 196608) == 0) {
         dirty |= composer.h(onBridgeConfigured) ? 131072 : 65536;
      }
      if ((1572864 & changed) == 0) {
         dirty |= composer.f(modifier) ? 1048576 : 524288;
      }
      // 0x90413 is 590867 and 590866 is 0x90412, which is 2|16|1024|65536|524288: every tracked
      // slot holds its "unchanged" value and bit 0 is clear. Any changed slot forces a full pass.
      if ((0x90413 & dirty) == 590866 && composer.y()) {
         composer.L();
      } else {
         composer.P(821429387);
         Object viewSlot = composer.H();
         // empty is what a slot holds before anything is stored there. The values below are built
         // on the first pass and kept, except the factory, which is also rebuilt when its inputs
         // change.
         X_2 empty = G.l_2.a;
         // The view holder is created once with null and kept. The back action, the sync action
         // and the view factory all receive this same holder.
         if (viewSlot == empty) {
            viewSlot = G.d_2.E(null);
            composer.Y(viewSlot);
         }
         final c0_2 viewHolder = (c0_2) viewSlot;
         composer.q(false);
         composer.P(821431458);
         Object backEnabledSlot = composer.H();
         if (backEnabledSlot == empty) {
            // Back handling starts disabled; the factory receives backEnabledState, and each pass
            // passes its current value on.
            backEnabledSlot = G.d_2.E(Boolean.FALSE);
            composer.Y(backEnabledSlot);
         }
         final c0_2 backEnabledState = (c0_2) backEnabledSlot;
         composer.q(false);
         boolean backEnabled = (Boolean) backEnabledState.getValue();
         composer.P(821433905);
         Object backSlot = composer.H();
         if (backSlot == empty) {
            // Kind 0 of WebNavigationAction on the remembered holder, built once and never
            // replaced whatever Content's parameters do.
            backSlot = new WebNavigationAction(viewHolder, 0);
            composer.Y(backSlot);
         }
         e3.a_2 onBack = (e3.a_2) backSlot;
         composer.q(false);
         // 48 marks onBack's slot as decided, since it never changes; backEnabled's slot stays 0
         // and is compared.
         a.a_2.a(backEnabled, onBack, composer, 48);
         S.l_2 fillMaxSize = androidx.compose.foundation.layout.a_2.b;
         S.l_2 filledModifier = modifier.c(fillMaxSize);
         long background = PortalColors.background;
         A2.f_2 backgroundShape = D_2.a;
         S.l_2 rootModifier = androidx.compose.foundation.a_2.a(filledModifier, background, backgroundShape);
         S.d_2 boxAlignment = S.a_2.d;
         m0.l_2 rootPolicy = w.l_2.d(boxAlignment, false);
         // Each node below repeats one order. Read the key and locals, open the node, and create
         // it with nodeFactory only while M is set, reusing it otherwise. Then apply policy,
         // locals, key and modifier; the key setter runs only on creation or when the stored key
         // differs.
         int rootKey = composer.N;
         m0_2 rootLocals = composer.m();
         S.l_2 rootMaterialized = S.m_2.c(composer, rootModifier);
         o0.j_2.b.getClass();
         o0.n_2 nodeFactory = o0.i_2.b;
         composer.S();
         if (composer.M) {
             composer.l(nodeFactory);
         } else {
             composer.b0();
         }
         o0.h_2 setPolicy = o0.i_2.e;
         G.d_2.K(composer, setPolicy, rootPolicy);
         o0.h_2 setLocals = o0.i_2.d;
         G.d_2.K(composer, setLocals, rootLocals);
         o0.h_2 setKey = o0.i_2.f;
         if (composer.M || !Intrinsics.areEqual(composer.H(), rootKey)) {
             A1.c_2.l(rootKey, composer, rootKey, setKey);
         }
         o0.h_2 setModifier = o0.i_2.c;
         G.d_2.K(composer, setModifier, rootMaterialized);
         S.i_2 emptyModifier = S.i_2.a;
         // The second node, laid out by columnPolicy, receives the status bar, the border-coloured
         // call, the banner, the weighted node and the backdrop in that order.
         r_2 columnPolicy = w.p_2.a(w.i_2.b, S.a_2.o, composer, 0);
         int columnKey = composer.N;
         m0_2 columnLocals = composer.m();
         S.l_2 columnMaterialized = S.m_2.c(composer, fillMaxSize);
         composer.S();
         if (composer.M) {
             composer.l(nodeFactory);
         } else {
             composer.b0();
         }
         G.d_2.K(composer, setPolicy, columnPolicy);
         G.d_2.K(composer, setLocals, columnLocals);
         if (composer.M || !Intrinsics.areEqual(composer.H(), columnKey)) {
             A1.c_2.l(columnKey, composer, columnKey, setKey);
         }
         G.d_2.K(composer, setModifier, columnMaterialized);
         composer.P(-1800962213);
         Object syncSlot = composer.H();
         if (syncSlot == empty) {
             // Kind 1 on the same holder. Like onBack it is made once, which is why
             // PortalStatusBar can be told its unlock slot is settled.
             syncSlot = new WebNavigationAction(viewHolder, 1);
             composer.Y(syncSlot);
         }
         e3.a_2 onSync = (e3.a_2) syncSlot;
         composer.q(false);
         ActiveCallDescriptor activeCall = state.activeCall;
         boolean vaultSealed = state.vaultSealed;
         // 0x1c00 (1024|2048|4096) forwards onLockVault's bits unchanged. 0x6000 (24576) marks the
         // onUnlockVault slot as already decided, since onSync is stored once and never replaced.
         // Portal and sealed bits are left zero so PortalStatusBar compares them itself.
         PortalStatusBar(state.portal, activeCall, vaultSealed, onLockVault, onSync, composer, dirty & 0x1c00 | 0x6000);
         // 432 is 16|32|128|256: the second and third slots are marked decided, and the first,
         // null, is compared.
         s_2.a(null, 1, PortalColors.border, composer, 432);
         composer.P(-1800954637);
         ActiveCallDescriptor currentCall = state.activeCall;
         // The banner needs a non-null call that reports active; an inactive call shows nothing.
         if (currentCall != null && currentCall.getActive()) {
             // changed 0 makes the banner compare the call itself.
             ActiveCallBanner(currentCall, composer, 0);
         }
         composer.q(false);
         if (!(1.0F > 0.0)) {
             throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
         }
         // Weight 1.0 with fill true lets this node take the space the parent's other children
         // leave.
         S.l_2 weightModifier = new S.i_2(new LayoutWeightElement(1.0F, true)).c(androidx.compose.foundation.layout.a_2.a);
         m0.l_2 contentPolicy = w.l_2.d(boxAlignment, false);
         int contentKey = composer.N;
         m0_2 contentLocals = composer.m();
         S.l_2 contentMaterialized = S.m_2.c(composer, weightModifier);
         composer.S();
         if (composer.M) {
             composer.l(nodeFactory);
         } else {
             composer.b0();
         }
         G.d_2.K(composer, setPolicy, contentPolicy);
         G.d_2.K(composer, setLocals, contentLocals);
         if (composer.M || !Intrinsics.areEqual(composer.H(), contentKey)) {
             A1.c_2.l(contentKey, composer, contentKey, setKey);
         }
         G.d_2.K(composer, setModifier, contentMaterialized);
         composer.P(-1092544013);
         // 131072 in the 0x70000 field means onBridgeConfigured changed, and 4 in the 0xe field
         // means state changed. Either one, a changed assetLoader or an empty slot rebuilds the
         // factory.
         boolean inputsChanged = composer.h(assetLoader) | (dirty & 0x70000) == 131072 | (dirty & 0xe) == 4;
         Object factorySlot = composer.H();
         if (inputsChanged || factorySlot == empty) {
             // A rebuilt factory holds the newest state, assetLoader and onBridgeConfigured.
             // backEnabledState and viewHolder stay the remembered ones.
             factorySlot = new WebViewFactory(onBridgeConfigured, state, assetLoader, backEnabledState, viewHolder);
             composer.Y(factorySlot);
         }
         e3.c_2 viewFactory = (e3.c_2) factorySlot;
         composer.q(false);
         // The null update takes AndroidView's default, and 48 marks fillMaxSize's slot decided,
         // so only the factory is compared.
         androidx.compose.ui.viewinterop.a_2.a(viewFactory, fillMaxSize, null, composer, 48);
         composer.P(-1092432604);
         // The overlay node exists only while state.isLoading. It nests inside the content node,
         // built from the background colour with 0.5 and the same background shape.
         if (state.isLoading) {
             S.l_2 overlayModifier = androidx.compose.foundation.a_2.a(fillMaxSize, Z.q_2.b(0.5F, background), backgroundShape);
             m0.l_2 overlayPolicy = w.l_2.d(S.a_2.h, false);
             int overlayKey = composer.N;
             m0_2 overlayLocals = composer.m();
             S.l_2 overlayMaterialized = S.m_2.c(composer, overlayModifier);
             composer.S();
             if (composer.M) {
                 composer.l(nodeFactory);
             } else {
                 composer.b0();
             }
             G.d_2.K(composer, setPolicy, overlayPolicy);
             G.d_2.K(composer, setLocals, overlayLocals);
             if (composer.M || !Intrinsics.areEqual(composer.H(), overlayKey)) {
                 A1.c_2.l(overlayKey, composer, overlayKey, setKey);
             }
             G.d_2.K(composer, setModifier, overlayMaterialized);
             long indicatorColor = PortalColors.accent;
             // 54 is 2|4|16|32, marking the first two slots decided; the indicator uses the accent
             // colour.
             D.q_2.a(androidx.compose.foundation.layout.a_2.c(emptyModifier, 36), indicatorColor, 0.0F, 0L, 0, composer, 54);
             // Closes the overlay node. The false after it closes its group, and the next true
             // closes the content node.
             composer.q(true);
         }
         composer.q(false);
         composer.q(true);
         // Called after the content node closes, so the backdrop is the column's last child. 0
         // lets it skip whenever the composer allows.
         Backdrop(composer, 0);
         composer.q(true);
         u_2 enterTransition = r.p_2.a();
         K_2 fadeSpec = s.d_2.i(400.0F, null, 5);
         v_2 exitTransition = new v_2(new x_2(new w_2(0.0F, fadeSpec), null, false, null, 62));
         O.a_2 curtainContent = ComposableLambdas.brandHeader;
         // Called after the column closes, so the curtain is the root's last child. 200064 is
         // 384|3072|196608, marking the third, fourth and sixth slots decided and leaving
         // privacyCurtainActive and the two nulls to be compared.
         androidx.compose.animation.a_2.b(state.privacyCurtainActive, null, enterTransition, exitTransition, null, curtainContent, composer, 200064);
         composer.q(true);
      }
      r0_2 scope = composer.s();
      if (scope != null) {
         // The restart lambda keeps the original changed so later passes redo the same parameter
         // checks.
         PortalScreen restart = new PortalScreen(state, assetLoader, onPortalSwitch, onLockVault, onUnlockVaultRequested, onBridgeConfigured, modifier, changed);
         scope.d = restart;
      }
   }
   /**
    * Draws a surface-coloured bar whose body is PortalPanelContent built from portal, vaultSealed
    * and both actions, skipping when none of those changed.
    */
   public static final void PortalStatusBar(final PortalType portal, final ActiveCallDescriptor activeCall, final boolean vaultSealed, final e3.a_2 onLockVault, final e3.a_2 onUnlockVault, G.p_2 composer, final int changed) {
      composer.R(-1041164276);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.f(portal) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 384) == 0) {
         dirty |= composer.g(vaultSealed) ? 256 : 128;
      }
      // From Content these bits arrive already set: 1024 passes the skip test, and 2048 forces
      // drawing.
      if ((changed & 3072) == 0) {
         dirty |= composer.h(onLockVault) ? 2048 : 1024;
      }
      // From Content this slot arrives as 0x6000, so onUnlockVault isn't compared, and 0x6000 &
      // 0x2483 leaves 8192, its unchanged value.
      if ((24576 & changed) == 0) {
         dirty |= composer.h(onUnlockVault) ? 16384 : 8192;
      }
      // 0x2483 is 9347 and 9346 is 0x2482, which is 2|128|1024|8192. Skipping needs portal,
      // vaultSealed, onLockVault and onUnlockVault all unchanged and bit 0 clear. activeCall has
      // no dirty bits.
      if ((dirty & 0x2483) == 9346 && composer.y()) {
         composer.L();
         r0_2 scope = composer.s();
         if (scope != null) {
            scope.d = new CallPortalContent(portal, activeCall, vaultSealed, onLockVault, onUnlockVault, changed);
            return;
         }
         return;
      }
      long background = PortalColors.surface;
      // 56 goes with the same base modifier the banner and backdrop use.
      A_2.a(androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.a_2.a, 56), background,
            O.f_2.b(1668366737, new PortalPanelContent(portal, vaultSealed, onLockVault, onUnlockVault), composer), composer);
      r0_2 restartScope = composer.s();
      if (restartScope != null) {
         restartScope.d = new CallPortalContent(portal, activeCall, vaultSealed, onLockVault, onUnlockVault, changed);
      }
   }
}
