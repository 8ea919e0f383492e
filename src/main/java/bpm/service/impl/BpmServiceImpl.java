package bpm.service.impl;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service bean, but declares no fields or methods.
 */
@Service
public class BpmServiceImpl  {
}
