package com.zalbetor.leaveassist;

/**
 * Screen for privilege leave. It browses, picks a contact and sends through SickSms's own code,
 * with its own messages.
 */
public class PriviOption extends SickSms {

    {
        SmsMessages = new String[] {
                " I would like to request a privilege leave of three days from next Monday, since I have planned to visit my native place with my family. I will complete my pending tasks before I leave. Kindly grant me permission.",
                " I am writing to request my privilege leave for a week, as I am going on a long planned vacation with my family. I will hand over my work to my colleagues and will be reachable on phone for any urgent issues.",
                " I kindly request you to grant me two days of privilege leave this week to attend my sister’s wedding. I will make sure that my work is not affected. Thank you for your understanding."
        };
        // SickSms set the counter from its own list, so it is set again for this one.
        smsmessagecounter = SmsMessages.length;
    }
}
