/*
 * Catalogs messaging apps by Android package name, each entry also listing activity class names
 * inside that app and two Point values. Only the package name and the two points are kept as
 * fields. ShareClickListener uses four constants, WHATSAPP, FACEBOOK_MESSENGER, FACEBOOK and
 * MESSANGER, and reads just their packageName to aim the share intent at one app. Adding an entry
 * here does not add it to the send dialog: the dialog's item list in StickerUtils and the index
 * switch in ShareClickListener must change together.
 */
package com.renrevan.hotstickers.sticker;

import android.graphics.Point;

public enum SocialApp {

    /**
     * Target package for send-dialog item 1.
     */
    FACEBOOK_MESSENGER("com.facebook.orca",
            new String[]{
                    "com.facebook.orca.creation.CreateThreadActivity",
                    "com.facebook.messenger.neue.MainActivity",
                    "com.facebook.orca.threadlist.FrameworkBasedThreadListActivity",
                    "com.facebook.orca.threadview.ThreadViewActivity"
            },
            new Point(138, 4), new Point(138, -1)),

    WECHAT("com.tencent.mm",
            new String[]{
                    "com.tencent.mm.ui.LauncherUI",
                    "com.tencent.mm.ui.chatting.ChattingUI"
            },
            new Point(80, 5), new Point(80, 5)),

    LINE("jp.naver.line.android",
            new String[]{
                    "jp.naver.line.android.activity.chathistory.ChatHistoryActivity"
            },
            new Point(60, 0), new Point(60, 0)),

    /**
     * Target package for send-dialog item 0.
     */
    WHATSAPP("com.whatsapp",
            new String[]{
                    "com.whatsapp.Conversation"
            },
            new Point(30, 5), new Point(30, 0)),

    VIBER("com.viber.voip",
            new String[]{
                    "com.viber.voip.messages.ui.ConversationActivity"
            },
            new Point(170, 3), new Point(170, -1)),

    HANGOUTS("com.google.android.talk",
            new String[]{
                    "com.google.android.apps.babel.phone.BabelHomeActivity",
                    "com.google.android.talk.SigningInActivity"
            },
            new Point(110, 4), new Point(110, -1)),

    KAKAO("com.kakao.talk",
            new String[]{
                    "com.kakao.talk.activity.chat.ChatRoomActivity"
            },
            new Point(35, 2), new Point(35, 2)),

    SKYPE("com.skype.raider",
            new String[]{
                    "com.skype.android.app.chat.ChatActivity"
            },
            new Point(40, 3), new Point(240, -3)),

    KIK("kik.android",
            new String[]{
                    "kik.android.chat.fragment.KikFragmentActivity"
            },
            new Point(120, 4), new Point(120, 4)),

    GOSMS("com.jb.gosms",
            new String[]{
                    "com.jb.gosms.ui.ComposeMessageActivity"
            },
            new Point(90, 5), new Point(90, 5)),

    IMO("com.imo.android.imoim",
            new String[]{
                    "com.imo.android.imoim.activities.Home"
            },
            new Point(140, 8), new Point(140, 8)),

    /**
     * Used as the SMS target only below SDK 19. Newer systems ask Telephony for the default
     * SMS app instead.
     */
    MESSANGER("com.android.mms",
            new String[]{
                    "com.android.mms.ui.ComposeMessageActivity"
            },
            new Point(170, 4), new Point(170, -1)),

    CUBIE("com.liquable.nemo",
            new String[]{
                    "com.liquable.nemo.chat.ChattingActivity"
            },
            new Point(45, 6), new Point(45, 6)),

    CHOMP_SMS("com.p1.chompsms",
            new String[]{
                    "com.p1.chompsms.activities.Conversation"
            },
            new Point(35, 2), new Point(35, 2)),

    BBM("com.bbm",
            new String[]{
                    "com.bbm.ui.activities.GroupConversationActivity",
                    "com.bbm.ui.activities.ConversationActivity"
            },
            new Point(10, 2), new Point(10, 2)),

    TEXT_PLUS("com.gogii.textplus",
            new String[]{
                    "com.gogii.textplus.view.compose.ComposeActivity",
                    "com.gogii.textplus.view.convo.ConvoPostsActivity"
            },
            new Point(35, 2), new Point(35, -2)),

    TEXT_PLUS_ROW("com.gogii.textplusrow",
            new String[]{
                    "com.gogii.textplusrow.view.compose.ComposeActivity",
                    "com.gogii.textplusrow.view.convo.ConvoPostsActivity"
            },
            new Point(35, 2),
            new Point(35, 2)),

    TELEGRAM("org.telegram.messenger",
            new String[]{
                    "org.telegram.ui.LaunchActivity"
            },
            new Point(93, 2),
            new Point(92, 0)),

    /**
     * Target package for send-dialog item 2.
     */
    FACEBOOK("com.facebook.katana",
            new String[]{
                    ""
            },
            new Point(93, 2),
            new Point(92, 0));

    /**
     * Passed to Intent.setPackage, which narrows the share intent to this single app.
     */
    public String packageName;
    /**
     * Fields are public and not final, and each constant is a single instance, so an assignment
     * anywhere changes the value for every user of that constant.
     */
    public Point primaryPoint;
    public Point secondaryPoint;

    /**
     * Runs once per constant when the enum is first initialized, so the Point objects are created
     * once and shared by every use of the constant.
     */
    SocialApp(String packageName, String[] activities, Point primaryPoint, Point secondaryPoint) {
        this.packageName = packageName;
        this.primaryPoint = primaryPoint;
        this.secondaryPoint = secondaryPoint;
    }
}
