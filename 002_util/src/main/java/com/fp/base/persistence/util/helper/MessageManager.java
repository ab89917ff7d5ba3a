/*
 * Renders the notification text for a processed request. It takes the message code from the
 * request's tgenetransaction bean, loads the matching template for the request language, and fills
 * it with the request and a MessageDescriptions helper through MessageUtil.
 */
package com.fp.base.persistence.util.helper;

import com.fp.common.messages.MessageUtil;
import com.fp.dto.Request;
import com.fp.persistence.commondb.PersistenceHelper;
import com.fp.persistence.pgeneral.message.TgeneMessageTemplatesDesc;
import com.fp.persistence.pgeneral.message.TgeneMessageTemplatesDescKey;
import com.fp.persistence.pgeneral.trans.TgeneTransaction;

public class MessageManager {

	/**
	 * Returns "" unless the request carries a tgenetransaction bean with a message code. The
	 * template is chosen by message code and request language; with none there, "" too.
	 */
	public static String getMessage(Request request) throws Exception {
		String message = "";
		if (request.mbeans != null && request.mbeans.containsKey("tgenetransaction")) {

			TgeneTransaction ttg = (TgeneTransaction) request.mbeans.get("tgenetransaction");

			Integer messagecode = ttg.getMessagecode();

			if (messagecode != null) {

				MessageDescriptions md = new MessageDescriptions();

				TgeneMessageTemplatesDescKey key = new TgeneMessageTemplatesDescKey(messagecode, request.getLanguage());
				TgeneMessageTemplatesDesc msg = TgeneMessageTemplatesDesc.find(PersistenceHelper.getEntityManager(), key);
				if (msg == null) {
					return message;
				}

				// The language passed to MessageUtil is fixed to "es", even though the template
				// itself was chosen by the request language. Templates can refer to "request" and
				// "messagedescripciones".
				MessageUtil mu = new MessageUtil("es", msg.getTemplate());
				mu.setValue("request", request);
				mu.setValue("messagedescripciones", md);
				message = mu.getMessage();

			}
			return message;
		} else {
			return message;
		}
	}
}
